package com.talrario.gamesdk.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talrario.billingsdk.domain.req.GetConsumeHistoryList;
import com.talrario.billingsdk.domain.req.GetConsumeHistoryListReq;
import com.talrario.gamesdk.bean.xml.GetMessageList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BeanXmlCodecTest {

    @Test
    public void requestBeanWrittenToXmlReadsBack() throws Exception {
        GetMessageList.GetMessageListReq req = new GetMessageList.GetMessageListReq();
        req.setUserID("U1");
        req.setCount("10");
        req.setType("2");
        GetMessageList list = new GetMessageList();
        list.setGetMessageListReq(req);

        String xml = BeanXmlCodec.toXml(list);
        assertTrue(xml, xml.startsWith("<getMessageList><getMessageListReq>"));

        GetMessageList back = BeanXmlCodec.fromXml(xml, GetMessageList.class);
        assertEquals("U1", back.getGetMessageListReq().getUserID());
        assertEquals("10", back.getGetMessageListReq().getCount());
        assertEquals("2", back.getGetMessageListReq().getType());
    }

    @Test
    public void consumeHistoryTagsKeepTheirCapital() throws Exception {
        GetConsumeHistoryListReq req = new GetConsumeHistoryListReq();
        req.setIdentityID("I9");
        GetConsumeHistoryList list = new GetConsumeHistoryList();
        list.setGetConsumeHistoryListReq(req);

        assertEquals("<GetConsumeHistoryList><GetConsumeHistoryListReq><identityID>I9</identityID>"
                + "</GetConsumeHistoryListReq></GetConsumeHistoryList>", BeanXmlCodec.toXml(list));
    }
}
