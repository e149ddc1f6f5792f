package com.norletor.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of models sent to the game as one JSON object, {"mValue": [...]}.
 */
public class DDOList<T> extends DDOModelBase {

    public List<T> mValue = new ArrayList<>();

    public void addData(T data) {
        mValue.add(data);
    }
}
