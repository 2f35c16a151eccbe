/*
 * Read-only product code, color and hex text; with no setters, the fields keep their defaults
 * unless filled from outside.
 */
package br.com.dalvevo.posthaus.site.models.commons;

public class ColorProduct {

	private int productCode;
	private String color;
	private String hex;

	public int getProductCode() {
		return productCode;
	}

	public String getColor() {
		return color;
	}

	public String getHex() {
		return hex;
	}

}
