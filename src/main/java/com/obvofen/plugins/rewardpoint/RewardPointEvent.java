/*
 * Given the review screen's CacheBlock, adds a numeric EditText and an Apply button to the
 * ll_reward layout in that block's view. Each Apply click reads the field and starts a new
 * RewardPointController with that number and the same CacheBlock.
 */
package com.obvofen.plugins.rewardpoint;

import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.obvofen.common.Utils;
import com.obvofen.config.Config;
import com.obvofen.config.Rconfig;
import com.obvofen.event.block.CacheBlock;
import com.obvofen.plugins.rewardpoint.controller.RewardPointController;

/**
 * Adds the points field and Apply to the review screen; Apply spends the points on the order.
 */
public class RewardPointEvent {

    public RewardPointEvent(String method, final CacheBlock cacheBlock) {
        LinearLayout ll_reward = (LinearLayout) cacheBlock.getView()
                .findViewById(Rconfig.getInstance().id("ll_reward"));
        final EditText et_points = new EditText(cacheBlock.getContext());
        et_points.setHint(Config.getInstance().getText("Points to use"));
        et_points.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Width 0 with weight 1 lets the field fill the space the button leaves when ll_reward
        // lays its children out horizontally.
        ll_reward.addView(et_points, new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button bt_apply = new Button(cacheBlock.getContext());
        bt_apply.setText(Config.getInstance().getText("Apply"));
        bt_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When Utils.validateString rejects the text, 0 points are sent; otherwise the
                // text is parsed, so "150" sends 150. TYPE_CLASS_NUMBER keeps the keyboard to
                // digits.
                String points = et_points.getText().toString();
                new RewardPointController(Utils.validateString(points) ? Integer.parseInt(points) : 0,
                        cacheBlock).onStart();
            }
        });
        ll_reward.addView(bt_apply);
    }
}
