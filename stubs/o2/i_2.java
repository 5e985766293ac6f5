// Stand-in for an R8-renamed library internal that DownloadReceiverEffect names; no app job uses it.
package o2;

public class i_2 {
}
