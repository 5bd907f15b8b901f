/*
 * Data holder for one advertised app with name, icon URL and link; the KEY_ constants are the JSON
 * field names ScreenTopAdds reads to fill each instance.
 */
package com.prironex.steamywindowseffects.topadds;

public class AppAd {
    private String name ;
    private String iconUrl;
    private String link;

    public static String KEY_NAME = "app_name";
    public static String KEY_ICON = "app_icon";
    public static String KEY_LINK = "app_link";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
