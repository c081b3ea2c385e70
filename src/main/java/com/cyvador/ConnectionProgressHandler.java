/*
 * Builds two dialogs once, in the constructor, then shows or hides them on request: a dark
 * Material dialog reporting no network, and a non-cancelable progress window whose text view comes
 * from progress_layout. Callers keep one instance and toggle each dialog with a boolean, so the
 * same windows are reused and are not shown twice over.
 */
package com.cyvador;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.quanobex.R;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

public class ConnectionProgressHandler {
    private MaterialDialog dialog;
    private Dialog pWindow;
    private TextView progressText;

    /**
     * The context must be one that can show windows, since both dialogs are bound to it here
     * rather than when shown.
     */
    public ConnectionProgressHandler(final Context context){
        dialog = new MaterialDialog.Builder(context)
                .content("Connection Error,\nNo Network Connection ! Retry.")
                .neutralText("OK")
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onNeutral(MaterialDialog dialog) {
                        super.onNeutral(dialog);
                        dialog.dismiss();
                    }
                })
                .neutralColorRes(R.color.material_blue_grey_800)
                .btnSelector(R.drawable.md_btn_selector_custom)
                .contentColorRes(R.color.alert_color)
                .backgroundColorRes(R.color.material_blue_grey_800)
                .theme(Theme.DARK)
                .build();

        /*
        * Progress Dialog
        * */

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View progressView = inflater.inflate(R.layout.progress_layout, null);
        progressText = progressView.findViewById(R.id.progressText);

        pWindow = new Dialog(context, R.style.Theme_Light_Dialog);
        pWindow.setContentView(progressView);

        // Copying the window's current attributes first keeps its other settings, so only width
        // and height change, to wrap the content.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(pWindow.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        pWindow.getWindow().setAttributes(layoutParams);


        // With both flags off, neither an outside touch nor the back key closes the window;
        // showProgressDialog(false, ...) is what dismisses it.
        pWindow.setCanceledOnTouchOutside(false);
        pWindow.setCancelable(false);
    }

    public void showConnectionDialog(Boolean show){
        if(show){
            if(!dialog.isShowing()){
                dialog.show();
            }
        }else{
            dialog.dismiss();
        }
    }

    /**
     * show is unboxed, so it must not be null. The message is applied only when the window is not
     * already showing, so a new message while it is visible is ignored. An empty or null message
     * keeps whatever text the view last had.
     */
    public void showProgressDialog(Boolean show, String message){
        if(show){
            if(!TextUtils.isEmpty(message)){
                if(!pWindow.isShowing()){
                    setProgressText(message);
                    pWindow.show();
                }

            }else{
                if(!pWindow.isShowing()){
                    pWindow.show();
                }
            }

        }else{
            if(pWindow != null)
                pWindow.dismiss();
        }
    }

    private void setProgressText(String message){
        progressText.setText(message);
    }
}
