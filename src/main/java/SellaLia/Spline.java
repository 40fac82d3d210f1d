/*
 * Fits a cubic spline to points added in increasing x, either straight through them or smoothed so
 * that each point may move in proportion to its dy weight. add collects the points, calcSpline
 * fills f with values and d1f, d2f, d3f with derivatives at each point, and get evaluates the
 * cubic on the interval that holds X. SetupQ and Chol1D share the banded work array v and must run
 * in that order, because Chol1D builds its matrix from the products SetupQ leaves in v.
 */
package SellaLia;

public class Spline {
	public int lastElement;			// Index of last measured datapoint
	public double x[], y[];			// x and y coordinates of measured datapoints
	public double f[];				// Spline values at each data point
	double d1f[], d2f[], d3f[];		// Derivative estimates at each data point
	double dy[];					// Error in y estimate
	double[][] v;					// Working array
	// v[][0]= Diagonal elements of Cholesky factorization
	// v[][1]= Neighbouring upper diagonal elements of factorization
	// v[][2]= Next upper diagonal elements of factorization
	// v[][3]= Array of distances between datapoints
	// v[][4]= Squared norms of the columns of Q
	// v[][5]= Products of neighbouring columns of Q
	// v[][6]= Products of columns of Q two apart
	double emptyCode;
	public Spline(int NumData,double EmptyCode){
		x=new double[NumData];
		y=new double[NumData];
		dy=new double[NumData];
		f=new double[NumData];
		d1f=new double[NumData];
		d2f=new double[NumData];
		d3f=new double[NumData];
		v=new double[NumData][7];
		emptyCode=EmptyCode;
		lastElement=-1;}
	public void add(double X, double Y){
		// Points whose Y is not above emptyCode are dropped and take no slot; keeping more than
		// NumData points overflows the arrays.
		if(Y>emptyCode){
			lastElement++;
			x[lastElement]=X;
			y[lastElement]=Y;
			dy[lastElement]=0;}}
	public void add(double X, double Y, double deltaY){
		if(Y>emptyCode){
			add(X,Y);
			dy[lastElement]=deltaY;}}
	/**
	 * Needs at least three points, since it reads x[1] and v[lastElement-2]. The spacing
	 * x[i+1]-x[i] is a divisor, so two equal x values give infinite or NaN entries.
	 */
	void SetupQ(){ 	int i;
	v[0][3]=x[1]-x[0]; // Setup Q by placing distances between points into v[][3]
	for(i=1;i<lastElement;i++){
		v[i][3]=x[i+1]-x[i];
		v[i][0]=dy[i-1]/v[i-1][3];
		v[i][1]=-dy[i]/v[i][3]-dy[i]/v[i-1][3];
		v[i][2]=dy[i+1]/v[i][3];}
	v[lastElement][0]=0;
	for(i=1;i<lastElement;i++) // Products of the columns of Q
		v[i][4]=Math.pow(v[i][0],2)+Math.pow(v[i][1],2)+Math.pow(v[i][2],2);
	for(i=2;i<lastElement;i++)
		v[i-1][5]=v[i-1][1]*v[i][0]+v[i-1][2]*v[i][1];
	v[lastElement-1][5]=0;
	for(i=3;i<lastElement;i++)
		v[i-2][6]=v[i-2][2]*v[i][0];
	v[lastElement-2][6]=0;
	v[lastElement-1][6]=0;
	double XOld=(y[1]-y[0])/v[0][3]; // differences of neighbouring slopes go to d3f
	for(i=1;i<lastElement;i++){
		double Xnew=(y[i+1]-y[i])/v[i][3];
		d3f[i]=Xnew-XOld;
		XOld=Xnew;}}
	void Chol1D(double alpha){
		double p,q;
		int i;
		// Builds a band of p times the column products plus alpha times the spacing terms; alpha=1
		// makes p zero, so the dy weights drop out.
		p=6*(1.0-alpha);
		for(i=1;i<lastElement;i++){
			v[i][0]=p*v[i][4]+2.0*alpha*(v[i-1][3] + v[i][3]);
			v[i][1]=p*v[i][5]+alpha*v[i][3];
			v[i][2]=p*v[i][6];}
		if (lastElement>=3){
			// Cholesky factorization
			for(i=1;i<lastElement-1;i++){
				q=v[i][1]/v[i][0];
				v[i+1][0]=v[i+1][0]-q*v[i][1];
				v[i+1][1]=v[i+1][1]-q*v[i][2];
				v[i][1]=q;
				q=v[i][2]/v[i][0];
				v[i+2][0]=v[i+2][0]-q*v[i][2];
				v[i][2]=q;}
			// Solving V1u=r1
			d2f[0]=0;
			d2f[1]=d3f[1];
			v[0][2]=0;
			for(i=1;i<lastElement-1;i++)
				d2f[i+1]=d3f[i+1]-v[i][1]*d2f[i]-v[i-1][2]*d2f[i-1];
			d2f[lastElement]=0;
			d2f[lastElement-1]=d2f[lastElement-1]/v[lastElement-1][0];
			for(i=lastElement-2;i>0;i--)
				d2f[i]=d2f[i]/v[i][0]-d2f[i+1]*v[i][1]-d2f[i+2]*v[i][2];}
		else{
			// With exactly three points there is one interior unknown, so the system reduces to a
			// single division.
			d2f[0]=0;
			d2f[1]=d3f[1]/v[1][0];
			d2f[2]=0;}
		double r=0.0; // Differences of the slopes of d2f
		for(i=1;i<=lastElement;i++){
			f[i]=(d2f[i]-d2f[i-1])/v[i-1][3];
			f[i-1]=f[i]-r;
			r=f[i];}
		f[lastElement]=-f[lastElement];}
	public void calcSpline(double FWHM){ // below -0.9: no spline, above 0: smooth towards this level
		if(lastElement>0){
			// Exactly two points, or a level below -0.9 such as the -1 passed by the boolean
			// overload, give straight lines between the points.
			if((lastElement<2)|(FWHM<-.9)) { // just copy data & leave spline empty
				for(int i=0;i<lastElement;i++){
					f[i]=y[i];
					d1f[i]=(y[i+1]-y[i])/(x[i+1]-x[i]);
					d2f[i]=0;
					d3f[i]=0;}
				f[lastElement]=y[lastElement];}
			else{
				double S;
				double aa,alpha,S0,S1,S2;
				double zz=0,zzOld;
				int i,k;
				int maxIterations=100;
				SetupQ(); // Set q in r3
				if(FWHM>0){
					// note: z=a/(1-a);
					alpha=0;
					Chol1D(alpha); // alpha=0;
					S=0;
					for(k=0;k<=lastElement;k++) // S=(r3'Q'G-2Qr3)
						S+=Math.pow(f[k]*dy[k],2);
					S0=S*36;
					// If alpha=0 already gives S0 at or below the level, alpha stays 0; d2f is
					// later scaled to zero and f equals y, so the result is straight lines.
					if(S0>FWHM){ // Secant iteration on z until S reaches the level
						// (stops after maxIterations+1 steps if convergence fails)
						S=0;
						for(k=1;k<=lastElement;k++)
							S+=v[k-1][3]*(d2f[k-1]*(d2f[k-1]+d2f[k])+Math.pow(d2f[k],2));
						aa=1.0/Math.sqrt(FWHM);
						S1=1.0/Math.sqrt(S0);
						zz=-(S1-aa)*S0/(6*S*S1); // zz = initial guess of z
						zzOld=0;
						k=0;
						while(true){
							Chol1D(zz/(1+zz));
							k++;
							S2=0;
							for(i=0;i<=lastElement;i++)
								S2+=Math.pow(f[i]*dy[i],2);
							S2=S2*36/Math.pow(1+zz,2);
							// Landing within one percent counts as reached; for example, a level
							// of 4 accepts any S2 from 3.96 to 4.04.
							boolean converged=Math.abs(S2-FWHM)<=0.01*FWHM;
							if(!converged){
								S2=1.0/Math.sqrt(S2);
								double step=(zz-zzOld)/(S2-S1)*(S2-aa);
								System.gc();
								zzOld=zz;
								zz=zz-step;
								S1=S2;}
							if(converged||(k>maxIterations)){
								alpha=zz/(1+zz);
								break;}}}}
				else{
					// For a level from -0.9 up to 0, alpha=1 and S=0, so the curve passes through
					// every point.
					alpha=1;
					Chol1D(alpha);
					zz=0;}
				if(zz>0) S=6.0/(1+zz);
				else S=0;
				for(i=0;i<=lastElement;i++) // Calculate smoothed data values
					f[i]=y[i]-S*Math.pow(dy[i],2)*f[i];
				for(i=0;i<=lastElement;i++)
					d2f[i]=6*alpha*d2f[i];
				for(i=0;i<lastElement;i++){ // Calculate slopes and slope derivatives
					d3f[i]=(d2f[i+1]-d2f[i])/v[i][3];
					d1f[i]=(f[i+1]-f[i])/v[i][3]-(d2f[i]+d3f[i]/3*v[i][3])/2*v[i][3];}}}}
	public void calcSpline(boolean autosmooth,double RMS){
		if(autosmooth) calcSpline(RMS);
		else calcSpline(-1);}
	public double get(double X){ // Return the spline calculated datapoint
		// X outside x[0]..x[lastElement], or fewer than two points, returns emptyCode-0.5 so that
		// callers can tell no value exists.
		double returner=(emptyCode)-0.5;
		boolean infield=false;
		if(lastElement>0){
			int i=0;
			while((i<lastElement)&(!infield)){
				infield=(X>=x[i])&(X<=x[i+1]);
				i++;}
			i-=1;
			if(infield){
				double dx=X-x[i];
				returner=f[i]+dx*(d1f[i]+dx*(d2f[i]+dx*d3f[i]/3.0)/2.0);}}
		return returner;}
	}
