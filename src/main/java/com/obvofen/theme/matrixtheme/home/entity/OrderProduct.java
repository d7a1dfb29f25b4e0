package com.obvofen.theme.matrixtheme.home.entity;

import com.obvofen.core.base.model.entity.SimiEntity;

/**
 * A spot of the home screen (best sellers, newest, ...), named by its key.
 */
public class OrderProduct extends SimiEntity {

    public String getSpotKey() {
        return getString("spot_key");
    }
}
