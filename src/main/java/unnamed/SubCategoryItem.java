package unnamed;

import java.util.ArrayList;

/**
 * A section of a chapter; subCategories holds the sections last loaded.
 */
public final class SubCategoryItem {
    public static ArrayList<SubCategoryItem> subCategories;

    public String name;
}
