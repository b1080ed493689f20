package engg.hub.structural.analysis.book;

/**
 * The book server's addresses. The server is the system property "book.server", else the production
 * server; pid is the one-based id of the chapter last opened.
 */
public final class GetDetail {
    public static final String SERVER = System.getProperty("book.server", "https://appmaker.example/structural-analysis");
    public static final String CATEGORY = SERVER + "/category";
    public static final String DESCRIPTION = SERVER + "/description";
    public static String pid;
}
