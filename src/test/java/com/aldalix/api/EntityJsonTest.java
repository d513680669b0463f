/*
 * Checks that request and response entities parse from JSON strings and that their toString gives
 * back JSON holding the same values, including nested objects and lists.
 */
package com.aldalix.api;

import static org.junit.Assert.assertEquals;

import com.aldalix.api.request.TrendListsRequest;
import com.aldalix.api.response.TrendListsResponse;

import org.json.JSONObject;
import org.junit.Test;

/** The JSON round trip that every API call rests on: built from a string, written back by toString() as ApiClient sends it. */
public class EntityJsonTest {

    @Test
    public void requestIsSentAsItsJson() throws Exception {
        TrendListsRequest request = new TrendListsRequest("{\"type\":\"best\",\"pageParams\":{\"page\":\"2\",\"perPage\":\"10\"}}");
        // Reparsing toString confirms that the request serializes to valid JSON that still carries
        // the nested pageParams object.
        JSONObject sent = new JSONObject(request.toString());
        assertEquals("best", sent.getString("type"));
        assertEquals("2", sent.getJSONObject("pageParams").getString("page"));
    }

    @Test
    public void responseKeepsNestedListsAndPageInfo() throws Exception {
        // Every value in the reply is a string, including status and ids, so the assertions
        // compare against strings such as "1" and "7".
        String reply = "{\"status\":\"1\",\"result\":\"ok\",\"data\":{\"list\":[{\"id\":\"7\",\"content\":\"鱼\","
                + "\"trend_img_list\":[{\"img\":\"a.jpg\"},{\"img\":\"b.jpg\"}],\"user\":{\"id\":\"3\"}}],"
                + "\"pageInfo\":{\"page\":\"1\",\"isFetchAll\":\"1\"},\"tab_list\":[{\"code\":\"best\",\"title\":\"精选\"}]}}";
        TrendListsResponse response = new TrendListsResponse(reply);
        assertEquals("1", response.status);
        assertEquals("b.jpg", response.data.list.get(0).trend_img_list.get(1).img);

        // Rebuilding from toString shows that each nested level survives the round trip, not just
        // the top-level fields: the list item, its image list, user, pageInfo and tab_list.
        TrendListsResponse again = new TrendListsResponse(response.toString());
        assertEquals("7", again.data.list.get(0).id);
        assertEquals(2, again.data.list.get(0).trend_img_list.size());
        assertEquals("3", again.data.list.get(0).user.id);
        assertEquals("1", again.data.pageInfo.isFetchAll);
        assertEquals("精选", again.data.tab_list.get(0).title);
    }
}
