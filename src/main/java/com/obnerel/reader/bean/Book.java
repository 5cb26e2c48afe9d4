/*
 * Plain mutable record of a book and the book store it came from.
 */
package com.obnerel.reader.bean;

public class Book {
    public int id;
    public String name;
    public String pic_url;
    public int sortid;
    public String bookStoreHost;
    public String bookStoreName;
}
