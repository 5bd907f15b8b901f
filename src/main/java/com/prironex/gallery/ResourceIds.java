/*
 * Groups integer Android resource ids into nested classes by resource kind, so that code such as
 * PickerScreen and AdHelper can pass them to setContentView, findViewById, getDimension, getString
 * or setBackgroundResource. Each value uses the packed 0xPPTTEEEE form: the top byte is the
 * package (0x7f for the app itself), the next byte is the resource type, and the low half is the
 * entry. All values inside one nested class share the same type byte. These are plain numbers, so
 * they only resolve while they match the resource table the app was built with; renaming a field
 * is harmless, but changing a value makes a lookup fail or return a different resource.
 */
package com.prironex.gallery;

public final class ResourceIds {

    /**
     * Layout ids share type byte 0x03. PickerScreen uses the editor_gallery entries: folder_view
     * as the content view, grid_item_folder for FolderAdapter cells, grid_item_folder_images for
     * ImageAdapter cells and view_selected_items for strip items.
     */
    public static final class LayoutIds {
        public static final int editor_gallery_gallery_folder_view = 0x7f030007;
        public static final int editor_gallery_grid_item_folder = 0x7f030008;
        public static final int editor_gallery_grid_item_folder_images = 0x7f030009;
        public static final int editor_gallery_view_selected_images = 0x7f03000a;
        public static final int editor_gallery_view_selected_items = 0x7f03000b;
        /**
         * The sticker entries continue from 0x10 after a gap; entry numbers need not be
         * contiguous.
         */
        public static final int sticker_gallery_folder_screen = 0x7f030010;
        public static final int sticker_grid_item_folder = 0x7f030011;
        public static final int sticker_grid_item_folder_images = 0x7f030012;
        public static final int sticker_view_selected_images = 0x7f030013;
        public static final int sticker_view_selected_items = 0x7f030014;
    }

    /**
     * View ids share type byte 0x09. findViewById returns null when the id is not in the layout
     * being searched, so each id must exist in the layout that PickerScreen inflates or searches.
     */
    public static final class ViewIds {
        /**
         * The source order of these first entries does not follow their numbers; only the values
         * matter, and each must stay distinct within the class.
         */
        public static final int adjust_height = 0x7f090000;
        public static final int adjust_width = 0x7f090001;
        public static final int dark = 0x7f090007;
        public static final int icon_only = 0x7f090003;
        public static final int light = 0x7f090008;
        public static final int none = 0x7f090002;
        public static final int standard = 0x7f090004;
        public static final int wide = 0x7f090005;
        public static final int auto = 0x7f090006;
        /**
         * gridview_folders and gridview_images are looked up once in onCreate and then bound to
         * FolderAdapter and ImageAdapter.
         */
        public static final int gridview_folders = 0x7f090020;
        public static final int gridview_images = 0x7f090021;
        public static final int view_selected_images = 0x7f090022;
        public static final int imageview_folder_item = 0x7f090023;
        public static final int imageview_border = 0x7f090024;
        public static final int textview_folder_name = 0x7f090025;
        /**
         * imageview_image_item is searched inside each image cell, while imageview_image below is
         * searched inside each selected-strip item, so each must belong to its own row layout.
         */
        public static final int imageview_image_item = 0x7f090026;
        public static final int imageview_close = 0x7f09002b;
        /**
         * textview_status, horizontal_view and gallery_layout_selected_images are looked up on the
         * activity's content view, so they must be in the folder-view layout.
         */
        public static final int textview_status = 0x7f090027;
        public static final int horizontal_view = 0x7f090028;
        public static final int gallery_layout_selected_images = 0x7f090029;
        public static final int imageview_image = 0x7f09002a;
    }

    /**
     * Drawable ids share type byte 0x02.
     */
    public static final class DrawableIds {
        public static final int common_full_open_on_phone = 0x7f02000e;
        public static final int common_google_signin_btn_icon_dark = 0x7f02000f;
        public static final int common_google_signin_btn_icon_dark_disabled = 0x7f020010;
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f020011;
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f020012;
        public static final int common_google_signin_btn_icon_dark_pressed = 0x7f020013;
        public static final int common_google_signin_btn_icon_light = 0x7f020014;
        public static final int common_google_signin_btn_icon_light_disabled = 0x7f020015;
        public static final int common_google_signin_btn_icon_light_focused = 0x7f020016;
        public static final int common_google_signin_btn_icon_light_normal = 0x7f020017;
        public static final int common_google_signin_btn_icon_light_pressed = 0x7f020018;
        public static final int common_google_signin_btn_text_dark = 0x7f020019;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f02001a;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f02001b;
        public static final int common_google_signin_btn_text_dark_normal = 0x7f02001c;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f02001d;
        public static final int common_google_signin_btn_text_light = 0x7f02001e;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f02001f;
        public static final int common_google_signin_btn_text_light_focused = 0x7f020020;
        public static final int common_google_signin_btn_text_light_normal = 0x7f020021;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f020022;
        public static final int common_ic_googleplayservices = 0x7f020023;
        public static final int common_plus_signin_btn_icon_dark = 0x7f020024;
        public static final int common_plus_signin_btn_icon_dark_disabled = 0x7f020025;
        public static final int common_plus_signin_btn_icon_dark_focused = 0x7f020026;
        public static final int common_plus_signin_btn_icon_dark_normal = 0x7f020027;
        public static final int common_plus_signin_btn_icon_dark_pressed = 0x7f020028;
        public static final int common_plus_signin_btn_icon_light = 0x7f020029;
        public static final int common_plus_signin_btn_icon_light_disabled = 0x7f02002a;
        public static final int common_plus_signin_btn_icon_light_focused = 0x7f02002b;
        public static final int common_plus_signin_btn_icon_light_normal = 0x7f02002c;
        public static final int common_plus_signin_btn_icon_light_pressed = 0x7f02002d;
        public static final int common_plus_signin_btn_text_dark = 0x7f02002e;
        public static final int common_plus_signin_btn_text_dark_disabled = 0x7f02002f;
        public static final int common_plus_signin_btn_text_dark_focused = 0x7f020030;
        public static final int common_plus_signin_btn_text_dark_normal = 0x7f020031;
        public static final int common_plus_signin_btn_text_dark_pressed = 0x7f020032;
        public static final int common_plus_signin_btn_text_light = 0x7f020033;
        public static final int common_plus_signin_btn_text_light_disabled = 0x7f020034;
        public static final int common_plus_signin_btn_text_light_focused = 0x7f020035;
        public static final int common_plus_signin_btn_text_light_normal = 0x7f020036;
        public static final int common_plus_signin_btn_text_light_pressed = 0x7f020037;
        public static final int editor_circle_1 = 0x7f02003f;
        public static final int editor_circle_2 = 0x7f020040;
        public static final int editor_circle_selector = 0x7f020041;
        /**
         * editor_gallery_border is applied with setBackgroundResource to the folder cell at
         * selectedFolderIndex.
         */
        public static final int editor_gallery_border = 0x7f020042;
        public static final int editor_ic_delete = 0x7f020043;
        public static final int loader = 0x7f02004c;
    }

    /**
     * Dimension ids share type byte 0x06. getDimension returns a float already scaled to pixels,
     * and PickerScreen truncates it with an int cast.
     */
    public static final class DimenIds {
        public static final int circle_height = 0x7f060000;
        public static final int circle_width = 0x7f060001;
        /**
         * height and width are the target size passed to decodeSampledBitmap for selected-strip
         * thumbnails.
         */
        public static final int height = 0x7f060002;
        public static final int selected_image_item_padding = 0x7f060003;
        public static final int width = 0x7f060004;
    }

    /**
     * String ids share type byte 0x04 and are read with getString. The entries are not in numeric
     * order and leave gaps, which is allowed as long as each value is distinct.
     */
    public static final class StringIds {
        public static final int common_google_play_services_enable_button = 0x7f040000;
        public static final int common_google_play_services_enable_text = 0x7f040001;
        public static final int common_google_play_services_enable_title = 0x7f040002;
        public static final int common_google_play_services_install_button = 0x7f040003;
        public static final int common_google_play_services_install_text_phone = 0x7f040004;
        public static final int common_google_play_services_install_text_tablet = 0x7f040005;
        public static final int common_google_play_services_install_title = 0x7f040006;
        public static final int common_google_play_services_notification_ticker = 0x7f040007;
        public static final int common_google_play_services_unknown_issue = 0x7f040008;
        public static final int common_google_play_services_unsupported_text = 0x7f040009;
        public static final int common_google_play_services_unsupported_title = 0x7f04000a;
        public static final int common_google_play_services_update_button = 0x7f04000b;
        public static final int common_google_play_services_update_text = 0x7f04000c;
        public static final int common_google_play_services_update_title = 0x7f04000d;
        public static final int common_google_play_services_updating_text = 0x7f04000e;
        public static final int common_google_play_services_updating_title = 0x7f04000f;
        public static final int common_google_play_services_wear_update_text = 0x7f040010;
        public static final int common_open_on_phone = 0x7f040011;
        public static final int common_signin_button_text = 0x7f040012;
        public static final int common_signin_button_text_long = 0x7f040013;
        public static final int accept = 0x7f040014;
        public static final int app_name = 0x7f040016;
        public static final int banner_add_id = 0x7f040017;
        public static final int store_picture_title = 0x7f04001f;
        /**
         * AdHelper reads interstitial_add_id each time loadInterstitial runs.
         */
        public static final int interstitial_add_id = 0x7f04001c;
        public static final int create_calendar_message = 0x7f040018;
        public static final int create_calendar_title = 0x7f040019;
        public static final int decline = 0x7f04001a;
        public static final int store_picture_message = 0x7f04001e;
        public static final int textdata = 0x7f040020;
    }
}
