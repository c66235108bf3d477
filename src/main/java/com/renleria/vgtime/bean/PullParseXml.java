/*
 * Parses a UTF-8 XML stream inside the constructor and leaves the results in the public fields.
 * root collects the text of every key element in order. map links the latest key text to the
 * CityInfo list built from the array element after it. Any IOException, NumberFormatException or
 * XmlPullParserException stops parsing early and keeps what was filled so far.
 */
package com.renleria.vgtime.bean;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class PullParseXml {
	public ArrayList<String> root = null;
	public ArrayList<CityInfo> element = null;
	public HashMap<String, ArrayList<CityInfo>> map = null;

	public PullParseXml(InputStream is) {
		XmlPullParserFactory pullParserFactory;
		try {
			pullParserFactory = XmlPullParserFactory.newInstance();
			XmlPullParser xmlPullParser = pullParserFactory.newPullParser();
			xmlPullParser.setInput(is, "UTF-8"); // 为xml设置要解析的xml数据

			String mTemp = null;
			int eventType = xmlPullParser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				 
				try {
					String nodeName = xmlPullParser.getName();
					switch (eventType) {
						case XmlPullParser.START_DOCUMENT:
							root = new ArrayList<String>();
							map = new HashMap<String, ArrayList<CityInfo>>();
							break;
						case XmlPullParser.START_TAG:
							if ("key".equals(nodeName)) {
								mTemp = xmlPullParser.nextText();
								root.add(mTemp);
							} else if ("array".equals(nodeName)) {
								element = new ArrayList<CityInfo>();
							} else if ("string".equals(nodeName)) {
								CityInfo cityInfo = new CityInfo();
								// Colon-split text fills the four fields in order, e.g. "a:b:c:d"
								// gives name a, codeName b, pName c, shortName d. Fewer than four
								// parts throws ArrayIndexOutOfBoundsException, which is not caught
								// here.
								String[] temp = xmlPullParser.nextText().split(":");

								cityInfo.name = temp[0];
								cityInfo.codeName = temp[1];
								cityInfo.pName = temp[2];
								cityInfo.shortName = temp[3];
								element.add(cityInfo);
							}
							break;
						case XmlPullParser.END_TAG:
							if ("array".equals(nodeName)) {
								// mTemp still holds the last key text read, so each key must come
								// before its array. A later array under the same key text replaces
								// the earlier list.
								map.put(mTemp, element);
							}
							break;
					}
					eventType = xmlPullParser.next();
				} catch (NumberFormatException e) {
					e.printStackTrace();
					return;
				} catch (IOException e) {
					e.printStackTrace();
					return;
				}
			}
		} catch (XmlPullParserException e) {

			e.printStackTrace();
		}
	}
}
