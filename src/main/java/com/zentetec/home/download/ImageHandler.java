/*
 * Handler that draws a loaded icon bitmap (msg.obj) only while the target ImageView's tag still
 * equals the request's icon URL, so a row recycled for another app ignores the late image; the
 * request arrives as the Serializable "config" extra.
 */
package com.zentetec.home.download;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.zentetec.home.bean.ImageRequest;

class ImageHandler extends Handler {
    ImageHandler() {
    }

    public void handleMessage(Message msg) {
        ImageRequest config = (ImageRequest) msg.getData().getSerializable("config");
        ImageView iv = config.getImageView();
        if (iv != null && config != null && iv.getTag() != null && iv.getTag().equals(config.getAppInfo().getIconUrl())) {
            iv.setImageBitmap((Bitmap) msg.obj);
        }
    }
}
