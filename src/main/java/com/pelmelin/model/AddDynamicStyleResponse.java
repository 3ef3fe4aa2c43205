/*
 * Reply body whose data field holds a single DynamicStyleResponse.Tab.
 */
package com.pelmelin.model;

public class AddDynamicStyleResponse {
    private DynamicStyleResponse.Tab data;

    public DynamicStyleResponse.Tab getData() {
        return data;
    }
}
