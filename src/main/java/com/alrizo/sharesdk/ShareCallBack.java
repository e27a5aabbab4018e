/*
 * Lets a caller learn which share target was tapped in the share dialog.
 */
package com.alrizo.sharesdk;

public interface ShareCallBack {
    void callBack(ShareType shareType);
}
