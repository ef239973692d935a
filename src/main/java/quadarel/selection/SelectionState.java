package quadarel.selection;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 选择状态
 *
 */

public class SelectionState {
    public static int position = -1;

    public static int pageSize;
    public static int pageNum;

    public static ArrayList<LocalMedia> selectedMedia = new ArrayList<>();

    public static ArrayList<String> selectedPaths = new ArrayList<>();

    public static HashMap<String, String> pathCache = new HashMap<>();

    public static boolean original = false;

    // product id of the avatar order placed from the gender page
    public static int selectedProduct;
}
