/*
 * Leaf list-adapter node carrying a template's style, image, count and type, with Lombok
 * accessors.
 */
package quadarel.gallery;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class TemplateNode extends BaseNode implements Serializable {
    public static int DEFAULT_TYPE = 0;
    private String style;
    private String img;
    private int count;
    private int type;

    @Override
    public @Nullable
    List<BaseNode> getChildNode() {
        // Returning null marks the node as having no children.
        return null;
    }
}
