package com.renririx.aiart.application;

/**
 * @param <T> The data type.
 * @see ProtectedUnPeekLiveData
 */
public class Result<T> extends ProtectedUnPeekLiveData<T> {

    /**
     * Keeps setValue and postValue protected, so only subclasses can publish values.
     */
    public Result() {
        super();
    }

    public Result(T value) {
        super(value);
    }

}
