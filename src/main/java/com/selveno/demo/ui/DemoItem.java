/*
 * Describes one entry of the demo list: a title, an image given either as a resource id or as a
 * Drawable, and targets such as a Fragment, a dialog builder or a link, plus optional permissions.
 * Values are set through the chained Builder and copied into a new item by build(). The item
 * itself has getters only, so what it holds is fixed once it is built.
 */
package com.selveno.demo.ui;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class DemoItem {
    private String title;
    private int drawableResId;
    private Drawable drawable;
    private Fragment fragment;
    private MaterialAlertDialogBuilder dialogBuilder;
    private String link;
    private String[] permissions;

    /**
     * Takes every field from the builder as it stands at build time, so later builder calls do not
     * affect items already built.
     */
    private DemoItem(Builder builder) {
        title = builder.title;
        drawableResId = builder.drawableResId;
        drawable = builder.drawable;
        fragment = builder.fragment;
        dialogBuilder = builder.dialogBuilder;
        link = builder.link;
        permissions = builder.permissions;
    }

    public String getTitle() {
        return title;
    }

    public int getDrawableResId() {
        return drawableResId;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public MaterialAlertDialogBuilder getDialogBuilder() {
        return dialogBuilder;
    }

    public String getLink() {
        return link;
    }

    public String[] getPermissions() {
        return permissions;
    }

    public static class Builder {
        private String title;
        /**
         * -1 means no resource id was set, and DemoListAdapter tests for this value before it
         * calls setImageResource.
         */
        private int drawableResId = -1;
        private Drawable drawable;
        private Fragment fragment;
        private MaterialAlertDialogBuilder dialogBuilder;
        private String link;
        private String[] permissions;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Both image setters may be used on one builder; the adapter shows the Drawable when one
         * is present and uses this id only otherwise.
         */
        public Builder setDrawable(int drawableResId) {
            this.drawableResId = drawableResId;
            return this;
        }

        public Builder setDrawable(Drawable drawable) {
            this.drawable = drawable;
            return this;
        }

        public Builder setFragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        public Builder setDialog(MaterialAlertDialogBuilder dialogBuilder) {
            this.dialogBuilder = dialogBuilder;
            return this;
        }

        public Builder setLink(String link) {
            this.link = link;
            return this;
        }

        /**
         * Varargs: calling setPermissions() with no arguments stores an empty array, while never
         * calling it leaves the field null.
         */
        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public DemoItem build() {
            return new DemoItem(this);
        }
    }
}
