/*
 * Holds one record's string fields; extending LitePalSupport lets LitePal store it as a table row.
 */
package wifi.network.download.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel extends LitePalSupport {
        public String huamian;
    public  String  title;
    public  String  renqi;
    public String image, biaoqian, sysId;
    public String score;
    public String yunyingshang,type;
}
