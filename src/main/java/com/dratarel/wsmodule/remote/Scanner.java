package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.models.commonservice.ProductInfo;
import com.dratarel.wsmodule.models.commonservice.ProductStatus;
import com.dratarel.wsmodule.models.commonservice.QrCodeInformation;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;

/**
 * Forwards each call unchanged to one CommonService. Results come back only through the Response
 * passed in, never as a return value.
 */
public class Scanner {

	private CommonService commonService;

	/**
	 * Konstruktor
	 * 
	 * @param context
	 */
	public Scanner(Context context) {
		// Only the application context is kept, so this object does not hold an Activity alive.
		commonService = new CommonService(context.getApplicationContext());
	}

	/**
	 * Konstruktor mit vorgegebenem CommonService.
	 * 
	 */
	Scanner(CommonService commonService) {
		// Package-private, so code in this package can supply its own CommonService without a
		// Context.
		this.commonService = commonService;
	}

	/**
	 * routet die Suche nach einem Produkt.
	 * 
	 * @param barcode
	 * @param response
	 */
	public void getProductInformation(String barcode, Response<ProductInfo> response) {
		commonService.getProductInformation(barcode, response);
	}

	/**
	 * routet die Abfrage von QR-Code-Informationen.
	 * 
	 * @param retailerShop
	 * @param qrCode
	 * @param response
	 */
	public void getQRCodeInformation(RetailerShop retailerShop, String qrCode, Response<QrCodeInformation> response) {
		commonService.getQRCodeInformation(retailerShop, qrCode, response);
	}

	/**
	 * routet das absenden der Produktdaten.
	 * 
	 * @param barcode
	 * @param productDesc
	 * @param response
	 */
	public void submitProductInformation(String barcode, String productDesc, Response<ProductStatus> response) {
		commonService.submitProductInformation(barcode, productDesc, response);
	}
}
