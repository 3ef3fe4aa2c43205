/*
 * Holds a response with an int code, a success flag and a Data object of four long values.
 * Everything is only stored and returned, with Java defaults (0, false, null) until set.
 */
package com.pelmelin.model;

public class CouponSpecialResponse {

    private int code;
    private boolean success;
    private Data data;

    public void setSuccess(boolean success) {
        this.success = success;
    }
    public boolean getSuccess() {
        return success;
    }

    public void setData(Data data) {
        this.data = data;
    }
    public Data getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * None of the four longs is computed from the others here. For example, savePrice is not
     * worked out from sumPrice and sumSubtractPrice.
     */
    public static class Data {

        private long savePrice;
        private long sumSubtractPrice;
        private long sumPrice;
        private long numPeo;
        public void setSumSubtractPrice(long sumSubtractPrice) {
            this.sumSubtractPrice = sumSubtractPrice;
        }
        public long getSumSubtractPrice() {
            return sumSubtractPrice;
        }

        public void setSavePrice(long savePrice) {
            this.savePrice = savePrice;
        }
        public long getSavePrice() {
            return savePrice;
        }

        public void setNumPeo(long numPeo) {
            this.numPeo = numPeo;
        }
        public long getNumPeo() {
            return numPeo;
        }
        public long getSumPrice() {
            return sumPrice;
        }

        public void setSumPrice(long sumPrice) {
            this.sumPrice = sumPrice;
        }
    }
}
