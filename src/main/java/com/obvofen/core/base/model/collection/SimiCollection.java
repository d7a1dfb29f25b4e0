package com.obvofen.core.base.model.collection;

import com.obvofen.core.base.model.entity.SimiEntity;

import java.util.ArrayList;

public class SimiCollection {
    protected ArrayList<SimiEntity> collection = new ArrayList<>();

    public ArrayList<SimiEntity> getCollection() {
        return collection;
    }

    public void addEntity(SimiEntity entity) {
        collection.add(entity);
    }
}
