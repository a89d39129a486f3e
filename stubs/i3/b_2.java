// Stand-in for a data-transport internal (obfuscated CCT transport backend, its request and response).
package i3;

import java.net.URL;

public class b_2 {
    public p7.a_2 a;
    public int g;

    public static class a_2 {
        public URL a;
        public j3.o_2 b;
        public String c;
    }

    public static class b_3 {
        public final int a;
        public final URL b;
        public final long c;

        public b_3(int statusCode, URL redirectUrl, long nextRequestMillis) {
            this.a = statusCode;
            this.b = redirectUrl;
            this.c = nextRequestMillis;
        }
    }
}
