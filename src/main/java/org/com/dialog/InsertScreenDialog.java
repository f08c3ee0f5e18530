/*
 * Ad dialog: the builder inflates a centered, scale-animated layout and wires its close button to
 * dismiss, and setCodeId asks TTAdHelper to load an express ad into the layout's container at 300
 * by 250.
 */
package org.com.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melvilia.flybird.R;

import org.com.sdk.TTAdHelper;

/**
 * 插屏广告
 */
public final class InsertScreenDialog {
    public static final class Builder
            extends BaseDialog.Builder<Builder> {
        private RelativeLayout insert_screen_rl;
        private ImageView insert_screen_close;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.insert_screen_dialog);
            setAnimStyle(R.style.ScaleAnimStyle);
            setGravity(Gravity.CENTER);

            // Looked up in the constructor so insert_screen_rl already exists when setCodeId
            // passes it to the ad loader.
            insert_screen_rl = findViewById(R.id.insert_screen_rl);
            insert_screen_close = findViewById(R.id.insert_screen_close);
            insert_screen_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }


        public Builder setCodeId(String codeId) {
            TTAdHelper.loadInteractionExpressAd(getActivity(), codeId,
                    insert_screen_rl, new TTAdHelper.OnVideoCallback() {
                        // Ad events arrive here and are dropped, so nothing is reported back to
                        // script code for this ad type.
                        @Override
                        public void onVideoCallback(String eventname, String arg) {

                        }
                    }, 300, 250);
            // Returning the builder lets callers chain show after it.
            return this;
        }
    }
}
