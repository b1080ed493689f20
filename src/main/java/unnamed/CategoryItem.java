package unnamed;

import java.util.ArrayList;

/**
 * A chapter of the book; categories holds the chapters last loaded.
 */
public final class CategoryItem {
    public static ArrayList<CategoryItem> categories = new ArrayList<>();

    public String title;
    public int id;
}
