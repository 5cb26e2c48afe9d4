/*
 * Plain mutable record of a book, keyed by articleID, with its store.
 */
package com.obnerel.reader.bean;

public class BookWeb {
    public int articleID;
    public String articlename;
    public String picUrl;
    public int sortid;
    public String bookStoreHost;
    public String bookStoreName;
}
