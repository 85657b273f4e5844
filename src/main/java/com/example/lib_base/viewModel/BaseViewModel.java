package com.example.lib_base.viewModel;

import java.lang.reflect.ParameterizedType;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
    /**
     * The category picked on a page; 0 until one is picked.
     */
    private final MutableLiveData<Integer> currentType = new MutableLiveData<>(0);

    public MutableLiveData<Integer> getCurrentType() {
        return currentType;
    }

    /**
     * The view model class a page names as the second type argument of its base class.
     */
    @SuppressWarnings("unchecked")
    public static <VM extends BaseViewModel> Class<VM> classOf(Object page) {
        // Index 1 is VM. Throws ClassCastException when the direct superclass is not
        // parameterized, such as a page subclassing another concrete page.
        return (Class<VM>) ((ParameterizedType) page.getClass().getGenericSuperclass()).getActualTypeArguments()[1];
    }
}
