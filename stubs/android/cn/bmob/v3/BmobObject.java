/* Stand-in for the Bmob cloud SDK (not served by any registry): the base of a table's row class. */
package cn.bmob.v3;

public class BmobObject {
}
