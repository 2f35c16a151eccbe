// Stand-in for the Dito SDK's Options (br.com.dito:ditosdk, not served here): the SDK's start
// options; the app's code passes none.
package br.com.dito.ditosdk;

public class Options {
}
