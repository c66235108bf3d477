/*
 * Parses a city XML stream in the constructor, reading it as UTF-8. Every <key> text goes into
 * root in document order. Each <array> becomes a list of CityInfo stored in map under the key seen
 * last before the array closed. Parse and IO errors are printed and leave the fields with whatever
 * was filled so far.
 */
package com.renleria.vgtime.util;

import com.renleria.vgtime.bean.CityInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * pull解析器：读取key列表，并把每个array中的城市信息按前一个key存入map
 */
public class PullParseXml {

    public ArrayList<String> root = null;
    public ArrayList<CityInfo> element = null;//用于保存城市对象的集合

    public PullParseXml(InputStream xml) {
        super();
        //获取XmlPullParserFactory实例工程
        XmlPullParserFactory factory;
        try {
            factory = XmlPullParserFactory.newInstance();
            //通过XmlPullParserFactory实例工程获取pull解析器
            XmlPullParser parser = factory.newPullParser();
            //设置pull解析器要解析的输入流和字符集
            parser.setInput(xml, "UTF-8");
            int event = parser.getEventType();
            String tabName = null;
            String key = null;
            while (event != XmlPullParser.END_DOCUMENT) {//直到解析器达到文件的尾部就停止
                tabName = parser.getName();//获取解析器当前指向元素的名字
                switch (event) {
                    case XmlPullParser.START_DOCUMENT://解析器开始解析文档
                        // root and map are created only when START_DOCUMENT is seen, so they stay
                        // null if parsing fails before that.
                        root = new ArrayList<String>();
                        map = new HashMap<>();
                        break;
                    case XmlPullParser.START_TAG:
                        if ("key".equals(tabName)) {
                            key = parser.nextText();
                            root.add(key);
                        } else if ("array".equals(tabName)) {
                            //新建一个集合类element,用于存储文档中的数据
                            element = new ArrayList<>();
                        } else if ("string".equals(tabName)) {
                            CityInfo city = new CityInfo();
                            // Each <string> holds four colon-separated fields, e.g. "a:b:c:d"
                            // gives name a, codeName b, pName c, shortName d; fewer parts throw
                            // ArrayIndexOutOfBoundsException, which none of the catches handle.
                            String[] split = parser.nextText().split(":");
                            city.name = split[0];
                            city.codeName = split[1];
                            city.pName = split[2];
                            city.shortName = split[3];
                            element.add(city);
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // The list is stored under the most recent key, so each <key> must come
                        // before its <array>.
                        if ("array".equals(tabName)) {
                            //将该element集合存入到map对象中
                            map.put(key, element);
                        }
                        break;
                }
                event = parser.next();//将解析器转到下一个结点
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }
    }

    /**
     * Declared after the constructor, but its null initializer runs before the constructor body,
     * so the map built there is kept.
     */
    public HashMap<String, ArrayList<CityInfo>> map = null;

}
