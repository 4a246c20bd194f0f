/*
 * LitePal-persisted record whose public image and title fields map to table columns.
 */
package wifi.network.download.entity;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport {
    public String image;
    public String title;


}
