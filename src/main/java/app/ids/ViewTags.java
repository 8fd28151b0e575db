/*
 * Holds three view-tag ids as public static fields that are not final.
 */
package app.ids;

public abstract class ViewTags {
    public static int fragment_container_view_tag = 0x7f0900ee;
    public static int special_effects_controller_view_tag = 0x7f0901db;
    public static int visible_removing_fragment_view_tag = 0x7f090252;
}
