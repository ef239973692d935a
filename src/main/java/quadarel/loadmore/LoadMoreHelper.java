package quadarel.loadmore;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;

/**
 * Load-more module of a BRVAH adapter (the adapter implements LoadMoreModule).
 */
public class LoadMoreHelper {

    public static BaseLoadMoreModule attach(Object owner, BaseQuickAdapter<?, ?> adapter) {
        return new BaseLoadMoreModule(adapter);
    }
}
