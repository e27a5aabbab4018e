/*
 * One share-grid entry: a drawable resource id, the label text, and the target type reported when
 * the entry is tapped.
 */
package com.alrizo.sharesdk;

public class ShareDto {
    public int icon;
    public String name;
    public ShareType shareType;

    public ShareDto(int icon, String name, ShareType shareType) {
        this.icon = icon;
        this.name = name;
        this.shareType = shareType;
    }
}
