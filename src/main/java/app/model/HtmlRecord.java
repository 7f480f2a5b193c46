/*
 * Plain holder for one html_table row, filled by HtmlRepository.
 */
package app.model;

/**
 * 对应html_table的POJO
 */
public class HtmlRecord {
    public String createdDate;
    public Integer recordId;
    public String data;
    public String name;
    public String version;
}
