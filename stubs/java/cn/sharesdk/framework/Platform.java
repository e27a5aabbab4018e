/*
 * Stand-in for ShareSDK (cn.sharesdk): the client app stands as installed and signed in only when
 * the system property sharesdk.user ("id,nickname") names its account; then sign-in and share
 * complete, else each reports onError through the listener, as when the client app is absent.
 * Sign-in answers the account's nickname (userInfo), its id through getDb().
 */
package cn.sharesdk.framework;

import android.graphics.Bitmap;

import java.util.HashMap;

public abstract class Platform {

    public static final int SHARE_TEXT = 1;
    public static final int SHARE_WEBPAGE = 4;

    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private PlatformActionListener listener;
    private PlatformDb db = new PlatformDb();

    public abstract String getName();

    /**
     * What onError gets: the client app is missing.
     */
    protected Throwable clientNotExist() {
        return new Throwable(getName() + " client is not installed");
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disable) {
    }

    public boolean isAuthValid() {
        // Always false here; the real ShareSDK answers true once an authorization is stored.
        return false;
    }

    public void removeAccount(boolean removeCookie) {
    }

    public boolean isClientValid() {
        return account() != null;
    }

    /** The signed-in account of the client app, {id, nickname}, or null when none is set. */
    static String[] account() {
        String user = System.getProperty("sharesdk.user");
        return user == null || !user.contains(",") ? null : user.split(",", 2);
    }

    /** What sign-in answers about the account, in the platform's own field names. */
    protected HashMap<String, Object> userInfo(String id, String nickname) {
        HashMap<String, Object> res = new HashMap<>();
        res.put("nickname", nickname);
        return res;
    }

    public PlatformDb getDb() {
        return db;
    }

    /**
     * The argument is ignored, and the listener is called synchronously, unlike ShareSDK's later
     * callback.
     */
    public void showUser(String account) {
        String[] user = account();
        if (listener == null) {
            return;
        }
        if (user == null) {
            listener.onError(this, ACTION_USER_INFOR, clientNotExist());
        } else {
            listener.onComplete(this, ACTION_USER_INFOR, userInfo(user[0], user[1]));
        }
    }

    public void share(ShareParams params) {
        if (listener == null) {
            return;
        }
        if (account() == null) {
            listener.onError(this, ACTION_SHARE, clientNotExist());
        } else {
            listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
        }
    }

    public static class ShareParams {

        private HashMap<String, Object> params = new HashMap<>();

        public void setShareType(int shareType) {
            params.put("shareType", shareType);
        }

        public void setTitle(String title) {
            params.put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            params.put("titleUrl", titleUrl);
        }

        public void setText(String text) {
            params.put("text", text);
        }

        public void setImageData(Bitmap imageData) {
            params.put("imageData", imageData);
        }

        public void setImageUrl(String imageUrl) {
            params.put("imageUrl", imageUrl);
        }

        public void setUrl(String url) {
            params.put("url", url);
        }

        public void setSite(String site) {
            params.put("site", site);
        }

        public void setSiteUrl(String siteUrl) {
            params.put("siteUrl", siteUrl);
        }
    }
}
