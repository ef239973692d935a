/*
 * Maps a section entity to view type -99 for headers and -100 otherwise.
 */
package quadarel.section;

import com.chad.library.adapter.base.entity.SectionEntity;

public final class SectionUtils {
    public static int getHeaderType(SectionEntity entity) {
        return entity.isHeader() ? -99 : -100;
    }
}
