/*
 * Plain pair of strings: a site address and its name.
 */
package com.obnerel.reader.bean;

public class WebSite {
    public String web_site;
    public String name;
}
