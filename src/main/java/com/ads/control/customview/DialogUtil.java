/*
 * Builds a dialog from the settings collected by a Builder and shows it full width at the bottom
 * of the screen. Each title, content and button view is shown or hidden according to whether its
 * text is set. Button clicks close the dialog and then call the matching callback. The builder's
 * eventBtn flag lets the cancel and dismiss listeners tell a button close from a back press, an
 * outside touch or dismiss(), so OnCancel and OnDismiss run only for the latter. A dialog is made
 * with build(), or with Builder.show(), which also shows it.
 */
package com.ads.control.customview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ads.control.R;
import com.ads.control.activity.BaseAdsActivity;
import com.ads.control.admob.AdmobHelp;

public class DialogUtil {
    private Dialog dialog;

    /**
     * Views are configured from the builder values read here, so builder changes after
     * construction do not alter the layout. The click and close handlers, however, read the
     * builder's callbacks when each event happens.
     */
    protected DialogUtil(Builder builder) {
        dialog = new BaseDialog(builder.mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Removes the window's default background so only the inflated layout is drawn.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        dialog.setCancelable(builder.cancelable);
        dialog.setContentView(R.layout.ads_custom_dialog);

        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // Fills the width and wraps the height, which together with bottom gravity anchors the
        // dialog along the lower edge.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each cast requires the layout view with that id to be a CustomTextView; any other type
        // throws ClassCastException while building.
        CustomTextView mBtnCancel = (CustomTextView) dialog.findViewById(R.id.btn_cancel);
        CustomTextView mBtnOk = (CustomTextView) dialog.findViewById(R.id.btn_ok);
        CustomTextView mBtnDone = (CustomTextView) dialog.findViewById(R.id.btn_done);
        CustomTextView mTitleDialog = (CustomTextView) dialog.findViewById(R.id.title_dialog);
        CustomTextView mContentDialog = (CustomTextView) dialog.findViewById(R.id.content_dialog);

        LinearLayout lnDoneCancel = (LinearLayout) dialog.findViewById(R.id.ln_done);
        LinearLayout lnOkClance = (LinearLayout) dialog.findViewById(R.id.lnOKCancel);
        LinearLayout lnCustomContent = (LinearLayout) dialog.findViewById(R.id.lnCustomContent);
        RelativeLayout rltNative = (RelativeLayout) dialog.findViewById(R.id.rlt_native);
        mTitleDialog.setText(builder.title);
        mContentDialog.setText(builder.content);

        // A null or empty title removes the title view with GONE, so it takes no space.
        if (builder.title != null && !builder.title.isEmpty()) {
            mTitleDialog.setVisibility(View.VISIBLE);
            mTitleDialog.setText(builder.title);
        } else {
            mTitleDialog.setVisibility(View.GONE);
        }
        if (builder.content != null && !builder.content.isEmpty()) {
            mContentDialog.setVisibility(View.VISIBLE);
            mContentDialog.setText(builder.content);
        } else {
            mContentDialog.setVisibility(View.GONE);
        }

        // Buttons without text use INVISIBLE rather than GONE and keep their slot in the row.
        // Because the Builder defaults are "OK" and "Cancel", both buttons show unless the caller
        // passes null or "".
        if (builder.positiveText != null && !builder.positiveText.isEmpty()) {
            mBtnOk.setVisibility(View.VISIBLE);
            mBtnOk.setText(builder.positiveText);
        } else {
            mBtnOk.setVisibility(View.INVISIBLE);
        }
        if (builder.negativeText != null && !builder.negativeText.isEmpty()) {
            mBtnCancel.setVisibility(View.VISIBLE);
            mBtnCancel.setText(builder.negativeText);
        } else {
            mBtnCancel.setVisibility(View.INVISIBLE);
        }
        if (builder.doneText != null && !builder.doneText.isEmpty()) {
            mBtnDone.setVisibility(View.VISIBLE);
            mBtnDone.setText(builder.doneText);
        } else {
            mBtnDone.setVisibility(View.INVISIBLE);
        }

        // doneText() sets isHaveDone. For example, doneText("Got it") shows the single done row
        // and hides the OK/Cancel row.
        if (builder.isHaveDone()) {
            lnDoneCancel.setVisibility(View.VISIBLE);
            lnOkClance.setVisibility(View.GONE);
        } else {
            lnOkClance.setVisibility(View.VISIBLE);
            lnDoneCancel.setVisibility(View.GONE);
        }

        // Hiding the buttons overrides the row choice above, so neither row is shown.
        if (builder.isHiddenButton()) {
            lnDoneCancel.setVisibility(View.GONE);
            lnOkClance.setVisibility(View.GONE);
        }

        // The custom view is added to this dialog's container. A view that already has a parent,
        // such as one reused from an earlier build of the same builder, makes addView throw
        // IllegalStateException.
        if (builder.customView != null) {
            lnCustomContent.setVisibility(View.VISIBLE);
            lnCustomContent.addView(builder.customView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        } else {
            lnCustomContent.setVisibility(View.GONE);
        }

        if (builder.loadNative) {
            rltNative.setVisibility(View.VISIBLE);
            // The builder's context must be a BaseAdsActivity, or this cast throws. The dialog
            // name and the native container are passed along with it.
            AdmobHelp.getInstance().loadNative((BaseAdsActivity) builder.getmContext(), builder.getNameDialog(),
                    null,null,rltNative);
        } else {
            rltNative.setVisibility(View.GONE);
        }
        // The default of -1 keeps the layout's own background; only a positive resource id
        // replaces it.
        if (builder.resIntBtnDone > 0) {
            mBtnDone.setBackgroundResource(builder.resIntBtnDone);
        }

        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing()) {
                    // The flag is set before closing so that the cancel and dismiss listeners
                    // triggered by these calls skip the user's OnCancel and OnDismiss. The click
                    // callback then runs whether or not the dialog was showing.
                    builder.eventBtn = true;
                    dialog.dismiss();
                    dialog.cancel();
                }
                if (builder.positiveClick != null) {
                    builder.positiveClick.onClick();
                }
            }
        });
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing()) {
                    builder.eventBtn = true;

                    dialog.dismiss();
                    dialog.cancel();
                }
                if (builder.negativeClick != null) {
                    builder.negativeClick.onClick();
                }
            }
        });
        mBtnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing()) {
                    builder.eventBtn = true;

                    dialog.dismiss();
                    dialog.cancel();
                }
                if (builder.doneClick != null) {
                    builder.doneClick.onClick();
                }
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // Only closes not started by a button reach OnCancel. Clearing the flag afterwards
                // lets the next close of a dialog from this builder be judged afresh. Without a
                // cancel listener, the flag is left for the dismiss listener to clear.
                if (builder.onCancelListener != null) {
                    if (!builder.eventBtn) {
                        builder.onCancelListener.OnCancel();
                    }
                    builder.eventBtn = false;

                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Same rule as the cancel listener, for OnDismiss; when a cancel listener is set,
                // that listener clears the flag, since it runs after this one on a button close.
                if (builder.onDismissListener != null) {
                    if (!builder.eventBtn) {
                        builder.onDismissListener.OnDismiss();
                    }
                    if (builder.onCancelListener == null) {
                        builder.eventBtn = false;
                    }
                }
            }
        });
    }

    /**
     * Leaves eventBtn unset, so a dismiss listener set on the builder runs OnDismiss.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * A dialog that is already showing is dismissed first, and that dismissal also goes through
     * the dismiss listener.
     */
    public void show() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog.show();
        }
    }

    /**
     * Collects the dialog settings through chained setters. It also holds the eventBtn flag that
     * the built dialog's listeners read and write, so every DialogUtil built from one builder
     * shares that flag.
     */
    public static class Builder {
        private Context mContext;
        private String title;
        private String content;
        private String positiveText;
        private String negativeText;
        private String doneText;
        private int gravity;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private boolean isHaveDone;
        private boolean isHiddenButton;
        /**
         * Set by a button click and cleared by the cancel listener, or by the dismiss listener
         * when no cancel listener is set.
         */
        private boolean eventBtn;
        private int resIntBtnDone = -1;
        private boolean loadNative = false;
        /**
         * The name passed with the native ad load when setLoadNative(true) is used.
         */
        private String nameDialog = "DialogCommon";

        private SingleButtonCallback positiveClick;
        private SingleButtonCallback negativeClick;
        private SingleButtonCallback doneClick;
        private View customView;

        private OnCancelListener onCancelListener;
        private OnDismissListener onDismissListener;

        /**
         * The texts default to "OK", "Cancel" and "OK", so a bare builder shows the OK/Cancel row
         * with both buttons.
         */
        public Builder(Context context) {
            this.mContext = context;
            this.positiveText = "OK";
            this.negativeText = "Cancel";
            this.doneText = "OK";
            this.gravity = Gravity.CENTER;
            this.isHaveDone = false;
            this.isHiddenButton = false;
            this.customView = null;
        }

        public Builder setNameDialog(String nameDialog) {
            this.nameDialog = nameDialog;
            return this;
        }

        public String getNameDialog() {
            return nameDialog;
        }

        public Builder setLoadNative(boolean loadNative) {
            this.loadNative = loadNative;
            return this;
        }

        public Builder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }

        public Builder OnCancelListener(OnCancelListener onCancelListener) {
            this.onCancelListener = onCancelListener;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder positiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder negativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * This also switches the dialog to the done row. Passing null or "" still switches rows
         * but leaves the done button invisible.
         */
        public Builder doneText(String doneText) {
            this.isHaveDone = true;
            this.doneText = doneText;
            return this;
        }

        /**
         * Once set, this cannot be undone on the same builder.
         */
        public Builder setHiddenButton() {
            this.isHiddenButton = true;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder onDone(SingleButtonCallback callback) {
            this.doneClick = callback;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            this.positiveClick = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            this.negativeClick = callback;
            return this;
        }

        public Builder onDismissListener(OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        public Builder setBackGroundDoneBtn(int resInt) {
            this.resIntBtnDone = resInt;
            return this;
        }

        /**
         * Each call builds and shows a new DialogUtil from the current settings.
         */
        public DialogUtil show() {
            DialogUtil dialogUtil = build();
            dialogUtil.show();
            return dialogUtil;
        }

        public DialogUtil build() {
            return new DialogUtil(this);
        }

        public int getGravity() {
            return gravity;
        }

        public Context getmContext() {
            return mContext;
        }

        public boolean isHiddenButton() {
            return isHiddenButton;
        }

        public boolean isHaveDone() {
            return isHaveDone;
        }

        /**
         * Lets a caller switch back to the OK/Cancel row after doneText() has set the flag.
         */
        public void setHaveDone(boolean haveDone) {
            isHaveDone = haveDone;
        }

    }

    /**
     * Called after the dialog has been closed by the matching button.
     */
    public interface SingleButtonCallback {
        void onClick();
    }

    /**
     * Runs only when the dialog closes other than by a button.
     */
    public interface OnDismissListener {
        void OnDismiss();
    }

    /**
     * Runs only on a cancel not caused by a button, such as a back press or an outside touch when
     * cancelable.
     */
    public interface OnCancelListener {
        void OnCancel();
    }

}
