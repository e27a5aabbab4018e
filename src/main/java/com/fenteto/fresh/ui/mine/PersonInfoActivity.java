/*
 * Loads the user's profile into an editable form and saves it back through MineApi. Nickname, sex
 * and birthday are sent together when 保存 is tapped. Every successful save reloads the profile, so
 * the form shows the server's values. Choosing an avatar is a two-step chain: upload the image,
 * then save the returned value as the avatar through the same updateProfile path. Each request
 * shows the loading dialog and dismisses it in both success and fail.
 */
package com.fenteto.fresh.ui.mine;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fenteto.fresh.R;
import com.fenteto.fresh.api.MineApi;
import com.fenteto.fresh.dto.EmptyDto;
import com.fenteto.fresh.dto.ProfileDto;
import com.fenteto.fresh.dto.UploadDto;
import com.fenteto.fresh.utils.ToastUtils;
import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.CheckUtil;
import com.library.utils.GlideUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 功能:个人信息
 * Opened from the profile tab (avatar or profile row). Nickname, sex and birthday are saved with
 * the title's 保存; a picked avatar is uploaded and saved at once; a row opens ChangPswActivity.
 */
public class PersonInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for the image picker; onActivityResult ignores results carrying any other code.
     */
    private static final int SELECT_AVATAR = 1;

    private MineApi mineApi = Http.http.createApi(MineApi.class);
    private ImageView ivAvatar;
    private EditText etNickname;
    private TextView tvPhone;
    private RadioGroup rgSex;
    private TextView tvBirthday;

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("个人信息");
        TextView tvRight = findViewById(R.id.tv_right);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("保存");
        ivAvatar = findViewById(R.id.iv_avatar);
        etNickname = findViewById(R.id.et_nickname);
        tvPhone = findViewById(R.id.tv_phone);
        rgSex = findViewById(R.id.rg_sex);
        tvBirthday = findViewById(R.id.tv_birthday);
        // The form starts with whatever the layout has until this request succeeds.
        profile();
    }

    @Override
    public void initListener() {
        // One listener handles all four rows; onClick switches on the view id.
        for (int id : new int[]{R.id.tv_right, R.id.ll_avatar, R.id.tv_birthday, R.id.tv_psw}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    /**
     * Fills every form field from the server. It runs at start and again after each successful
     * save, overwriting any unsaved edits.
     */
    private void profile() {
        showLoadingDialog();
        mineApi.profile().compose(this.<ProfileDto>applySchedulers()).subscribe(new RequestCallBack<ProfileDto>() {
            @Override
            public void success(ProfileDto dto) {
                dismissLoadingDialog();
                // A null profile leaves the form unchanged but still dismisses the dialog.
                if (dto != null) {
                    GlideUtil.loadPicture(dto.getAvatar(), ivAvatar);
                    etNickname.setText(dto.getNickname());
                    tvPhone.setText(dto.getPhone());
                    // 0 (unknown) checks neither.
                    rgSex.check(dto.getSex() == 1 ? R.id.rb_male : dto.getSex() == 2 ? R.id.rb_female : -1);
                    // The birthday is shown exactly as the server sends it. The picker below only
                    // reads it when it looks like digits-digits-digits.
                    tvBirthday.setText(dto.getBirthday());
                }
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoadingDialog();
                ToastUtils.showToast(context, code, msg);
            }
        });
    }

    /**
     * Saves the fields in map, then shows the profile as the server has it.
     */
    private void updateProfile(Map<String, Object> map) {
        showLoadingDialog();
        mineApi.updateProfile(map).compose(this.<EmptyDto>applySchedulers()).subscribe(new RequestCallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto data) {
                dismissLoadingDialog();
                showMessage("保存成功");
                // Reloading replaces the form with the saved values, including an avatar just
                // changed through the upload path.
                profile();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoadingDialog();
                ToastUtils.showToast(context, code, msg);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // Leading and trailing spaces are stripped, so a nickname of only spaces counts as
                // empty and blocks the save.
                String nickname = etNickname.getText().toString().trim();
                if (CheckUtil.isNull(nickname)) {
                    showMessage("请输入昵称");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("nickname", nickname);
                int sex = rgSex.getCheckedRadioButtonId();
                // Same mapping that profile reads: male 1, female 2, no choice 0.
                map.put("sex", sex == R.id.rb_male ? 1 : sex == R.id.rb_female ? 2 : 0);
                // The birthday is sent as the visible text, which may be the server's own format
                // if the picker was never used.
                map.put("birthday", tvBirthday.getText().toString());
                updateProfile(map);
                break;
            case R.id.tv_birthday:
                String birthday = tvBirthday.getText().toString();
                // Seeds the picker from the shown date when it fits the pattern; otherwise it uses
                // 1990-01-01. For example, "1988-7-3" splits into 1988, 7, 3, while an empty text
                // falls back to the default.
                String[] ymd = (birthday.matches("\\d+-\\d+-\\d+") ? birthday : "1990-01-01").split("-");
                // The month is passed minus one because DatePickerDialog counts months from 0. So
                // "1988-7-3" opens on July 3.
                new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int year, int month, int day) {
                        // Converts back to a 1-based month with zero padding. A pick of year 2001,
                        // month 2, day 5 becomes "2001-03-05".
                        tvBirthday.setText(String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, day));
                    }
                }, Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2])).show();
                break;
            case R.id.ll_avatar:
                Intent intent = new Intent(context, MultiImageSelectorActivity.class);
                // Limits the picker to a single image, so onActivityResult only reads the first
                // path.
                intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 1);
                intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_SINGLE);
                startActivityForResult(intent, SELECT_AVATAR);
                break;
            case R.id.tv_psw:
                // Goes to ChangPswActivity with no extras.
                startActivity(null, ChangPswActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancels, other request codes and results without an intent.
        if (requestCode != SELECT_AVATAR || resultCode != RESULT_OK || data == null) {
            return;
        }
        List<String> paths = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
        // An empty or absent path list means nothing was chosen, so no upload starts.
        if (paths == null || paths.isEmpty()) {
            return;
        }
        File file = new File(paths.get(0));
        // Sends the file as the multipart field "file", with its own file name and a generic image
        // type.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        showLoadingDialog();
        mineApi.upload(part).compose(this.<UploadDto>applySchedulers()).subscribe(new RequestCallBack<UploadDto>() {
            @Override
            public void success(UploadDto dto) {
                // The dialog closes here and updateProfile opens its own, so the user sees two
                // loading phases.
                dismissLoadingDialog();
                Map<String, Object> map = new HashMap<>();
                // The upload's result value is stored as the avatar. The save, and the reload
                // after it, run only if the upload succeeded.
                map.put("avatar", dto.getResult());
                updateProfile(map);
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoadingDialog();
                ToastUtils.showToast(context, code, msg);
            }
        });
    }
}
