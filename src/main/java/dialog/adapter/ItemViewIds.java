package dialog.adapter;

/**
 * Ids of a list row's views, those of material-dialogs' list-item layouts.
 */
final class ItemViewIds {
    static final int control = com.afollestad.materialdialogs.R.id.md_control;
    static final int title = com.afollestad.materialdialogs.R.id.md_title;
}
