/*
 * Holds only a chapter's isRead flag, which ProviderChapters.queryChapter fills.
 */
package com.obnerel.reader.bean;

public class Chapter {
    public int isRead;
}
