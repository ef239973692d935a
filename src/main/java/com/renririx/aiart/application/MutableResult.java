package com.renririx.aiart.application;

/**
 * @param <T> The data type.
 */
public class MutableResult<T> extends Result<T> {

    public MutableResult() {
        super();
    }

    public MutableResult(T value) {
        super(value);
    }

    /**
     * Made public so holders of a MutableResult can publish values, while plain Result keeps both
     * setters protected.
     */
    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }

    public static class Builder<T> {

        private boolean allowNullValues;

        /**
         * Sets whether null values are allowed.
         *
         * @param allowNullValues if null values are allowed.
         * @return The builder.
         */
        public Builder<T> setAllowNullValues(boolean allowNullValues) {
            this.allowNullValues = allowNullValues;
            return this;
        }

        /**
         * Creates a new MutableResult object. The new MutableResult object will have the specified properties.
         *
         * @return The new MutableResult object.
         */
        public MutableResult<T> build() {
            // The constructor does not take allowNullValues, so it is set afterwards. It defaults
            // to false, which means null values are not delivered to observers.
            MutableResult<T> liveData = new MutableResult<T>();
            liveData.allowNullValues = allowNullValues;
            return liveData;
        }
    }

}
