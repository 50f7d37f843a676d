/*
 * Parses a server response into a CardInfo holding the cardNo and money fields of the response's
 * data object.
 */
package com.dk.mp.apps.card.http;

import com.dk.mp.apps.card.bean.CardInfo;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.lidroid.xutils.http.ResponseInfo;

import org.json.JSONObject;

public class CardHttpUtil {
    public static CardInfo getCardInfo(ResponseInfo<String> responseInfo) {
        CardInfo cardInfo = null;
        // Returns null when the response does not parse or the data object or either field is
        // missing. Each of those cases ends at a null check or in the catch.
        try {
            JSONObject s = HttpClientUtil.getJSONObject(responseInfo);
            if (s != null) {
                JSONObject object = s.getJSONObject("data");
                if (object != null) {
                    cardInfo = new CardInfo();
                    cardInfo.setCardNo(object.getString("cardNo"));
                    cardInfo.setMoney(object.getString("money"));
                }
            }
        } catch (Exception e) {
            cardInfo = null;
            e.printStackTrace();
        }
        return cardInfo;
    }
}
