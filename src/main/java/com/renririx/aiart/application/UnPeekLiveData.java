package com.renririx.aiart.application;

/**
 * Same non-replaying behaviour as ProtectedUnPeekLiveData, but with public setters so any holder
 * can publish.
 */
public class UnPeekLiveData<T> extends ProtectedUnPeekLiveData<T> {

    public UnPeekLiveData() {
        super();
    }

    public UnPeekLiveData(T value) {
        super(value);
    }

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
         * Creates a new UnPeekLiveData object. The new UnPeekLiveData object will have the specified properties.
         *
         * @return The new UnPeekLiveData object.
         */
        public UnPeekLiveData<T> build() {
            // allowNullValues defaults to false unless the builder sets it, so null values are
            // filtered out.
            UnPeekLiveData<T> liveData = new UnPeekLiveData<T>();
            liveData.allowNullValues = allowNullValues;
            return liveData;
        }

    }

}
