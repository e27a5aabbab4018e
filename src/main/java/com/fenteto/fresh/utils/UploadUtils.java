/*
 * Uploads local files as multipart parts through MineApi and returns the server's result strings.
 * uploadFile sends one file and reports through CallBack. uploadFiles sends a list one file at a
 * time: doUploadFiles takes the size of the result list as the next index and recurses from each
 * success until every path has a result.
 */
package com.fenteto.fresh.utils;

import com.fenteto.fresh.api.MineApi;
import com.fenteto.fresh.dto.UploadFileDto;
import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.http.RequestCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UploadUtils {

    public static void uploadFile(final BaseActivity activity, String filePath, final CallBack callBack) {
        final Map<String, RequestBody> paramsMap = new HashMap<>();
        File file = new File(filePath);
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
        // The key embeds the file's own name into the part header, so the part is named files and
        // carries that filename.
        paramsMap.put("files\";filename=\"" + file.getName(), requestBody);

        Http.http.createApi(MineApi.class).uploadFile(paramsMap).compose(activity.applySchedulers()).subscribe(new RequestCallBack<UploadFileDto>() {
            @Override
            public void success(UploadFileDto result) {
                // A null result calls back neither success nor fail.
                if (callBack != null && result != null) {
                    callBack.success(result.getResult());
                }
            }

            @Override
            public void fail(int errCode, String errMsg) {
                if (callBack != null) {
                    callBack.fail(errCode, errMsg);
                }
            }
        });
    }

    public interface CallBack {
        void success(String url);

        void fail(int errCode, String errMsg);
    }

    public interface ListCallBack {
        void complete(List<String> list);
    }

    public static void uploadFiles(BaseActivity context, List<String> pathList, ListCallBack callBack) {
        List<String> finalList = new ArrayList<>();
        doUploadFiles(finalList, context, pathList, callBack);
    }

    public static void doUploadFiles(final List<String> finalList, final BaseActivity context, final List<String> pathList, final ListCallBack callBack) {
        // Base case. With an empty pathList, this completes at once with an empty list.
        if (finalList.size() == pathList.size()) {
            callBack.complete(finalList);
            return;
        }

        // The index equals the number of finished uploads. After two successes, the path at index
        // 2 is sent next.
        int index = finalList.size();

        Map<String, RequestBody> paramsMap = new HashMap<>();
        File file = new File(pathList.get(index));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
        paramsMap.put("files\";filename=\"" + file.getName(), requestBody);

        Http.http.createApi(MineApi.class).uploadFile(paramsMap).compose(context.applySchedulers()).subscribe(new RequestCallBack<UploadFileDto>() {
            @Override
            public void success(UploadFileDto result) {
                // Results keep the order of pathList because each upload starts only after the
                // previous one has succeeded.
                finalList.add(result.getResult());
                doUploadFiles(finalList, context, pathList, callBack);
            }

            @Override
            public void fail(int errCode, String errMsg) {
                // Any single failure ends the chain and reports null, dropping the results already
                // collected.
                callBack.complete(null);
            }
        });
    }
}
