// Stand-in for the Google Mobile Ads SDK's internals (not served): an object wrapper.
package d.b.b.a.a;

public interface a {
}
