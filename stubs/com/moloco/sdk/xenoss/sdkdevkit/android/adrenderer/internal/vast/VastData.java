// Stand-in for the Moloco SDK's parsed VAST document (an ad SDK that cannot be had here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/** A VAST document and the media file of its linear creative. */
public final class VastData {

    /** The VAST XML. */
    public final String xml;

    /** The URL of the first MediaFile. */
    public final String mediaUrl;

    public VastData(String xml, String mediaUrl) {
        this.xml = xml;
        this.mediaUrl = mediaUrl;
    }

    /** The VAST in xml, or null when it is not XML or names no media file. */
    public static VastData parse(String xml) {
        try {
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(xml)));
            NodeList files = document.getElementsByTagName("MediaFile");
            String url = files.getLength() > 0 ? files.item(0).getTextContent().trim() : "";
            return url.isEmpty() ? null : new VastData(xml, url);
        } catch (Exception e) {
            return null;
        }
    }
}
