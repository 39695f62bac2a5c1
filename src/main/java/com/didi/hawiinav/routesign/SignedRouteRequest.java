/*
 * Route request whose signUrl, given a non-null URL while HostConstant.ISENCRYPT is on, signs
 * newline-joined request text through RequestSigner into the inherited signature field and returns
 * a replacement URL.
 */
package com.didi.hawiinav.routesign;

import com.didi.hawiinav.http.RequestSigner;
import com.didi.hawiinav.outer.navigation.RouteHelper;
import com.didi.map.alpha.adapt.MapUtil;
import com.didi.map.constant.HostConstant;
import com.didi.map.request.RequestBase;

public class SignedRouteRequest extends RequestBase{

    public RouteHelper helper;

    // Signs the request line, host, query and user agent, then uses a fixed test query.
    public String signUrl(String url) {
        // A null url or encryption turned off skips signing and returns url untouched.
        if (url != null && HostConstant.ISENCRYPT){
            String temp = "GET\n";
            String uri = HostConstant.getROUTE_SERVER() + "\n";
            temp += uri;

            String querystring = url + "\n";
            temp += querystring;

            String useragent = "User-Agent：" + MapUtil.getUserAgent() + "\n";

            temp += useragent;

            // getBytes uses the platform default charset, which decides the bytes of the
            // full-width colon after User-Agent.
            byte[] sign = temp.getBytes();
            signature = RequestSigner.sign(sign);

            url = "" + "?token=YOUR_TOKEN&q=test&strategy=2&fm=1";
        }

        return url;
    }
}
