/*
 * Looks up each view the QR code activity marks with BindView by its id and stores it in the
 * matching field, then clears those fields on unbind. The one-argument constructor searches the
 * activity's window decor view, and the two-argument one searches any given root.
 * findRequiredViewAsType fails when a view is missing or has another type, and its message names
 * the field.
 */
package com.hr.chaoxiaoyiban.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.widget.CircleImageView;

public class QrCodeMineActivity_ViewBinding implements Unbinder {
    private QrCodeMineActivity target;

    public QrCodeMineActivity_ViewBinding(QrCodeMineActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QrCodeMineActivity_ViewBinding(QrCodeMineActivity target, View source) {
        this.target = target;

        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_qr_code_mine_pic, "field 'ivPic'", ImageView.class);
        target.tv_nickname = Utils.findRequiredViewAsType(source,R.id.tv_qr_code_nickname,"field 'tv_nickname'",TextView.class);
        target.rv_label = Utils.findRequiredViewAsType(source,R.id.rv_qr_code_label,"field 'rv_label'",RecyclerView.class);
        target.iv_avatar = Utils.findRequiredViewAsType(source,R.id.iv_personal_information_avatar,"field 'iv_avatar'",CircleImageView.class);
        target.tv_level_show = Utils.findRequiredViewAsType(source,R.id.tv_level_show,"field 'tv_level_show'",TextView.class);
    }

    @Override
    public void unbind() {
        QrCodeMineActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPic = null;
        target.tv_nickname = null;
        target.rv_label = null;
        target.iv_avatar = null;
        target.tv_level_show = null;
    }
}
