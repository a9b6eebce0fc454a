// Stand-in for a minified OkSpin SDK web internal: the type handed to u2bbu2bd.d.
package com.spin.ok.gp.web;

public class u2bd {
}
